/*
 * Holds the integer IDs that binding classes use to name bindable variables. Each setVariable
 * compares the incoming ID against these constants, as ActivityCircleNewHomePageBindingImpl does
 * with userInfo, isMySheet and newFans. The 89 constants take every value from 0 to 88 exactly
 * once, so no two names share an ID and a new name needs an unused number. The fields are not
 * listed in numeric order.
 */
package com.app.vipc;

/**
 * A utility class that is used to map fields in data binding expressions to IDs so that you can,
 * avoid using the field names at run time.
 */
public class BR {
  /**
   * Data binding reserves zero to mean that every property of an observable changed at once, so no
   * named variable may reuse it.
   */
  public static final int _all = 0;

  public static final int data = 3;

  public static final int hideFooter = 8;

  public static final int isHome = 6;

  public static final int listSize = 7;

  public static final int loginState = 4;

  public static final int resultTextColor = 9;

  public static final int type = 10;

  public static final int bonus = 5;

  public static final int commentCount = 26;

  public static final int imageCount = 1;

  public static final int imageUrl = 58;

  public static final int size = 29;

  public static final int tagType = 59;

  /**
   * ID 2: ActivityCircleNewHomePageBindingImpl.setVariable routes this ID to setUserInfo, which
   * casts the value to CircleUserInfo.
   */
  public static final int userInfo = 2;

  public static final int content = 50;

  public static final int futureMatch = 21;

  public static final int model = 14;

  public static final int bonusVisible = 71;

  public static final int moreText = 53;

  public static final int issue = 19;

  public static final int headerVisible = 66;

  public static final int text = 15;

  public static final int unit = 27;

  public static final int color = 43;

  public static final int startTime = 65;

  public static final int text2 = 32;

  public static final int titleImage = 79;

  public static final int ivStart = 20;

  public static final int result = 52;

  public static final int more = 73;

  public static final int text4 = 30;

  public static final int isFootballCode = 82;

  public static final int isEditplanHide = 60;

  public static final int status = 39;

  public static final int showRedLine = 42;

  public static final int pos2 = 76;

  public static final int pos3 = 78;

  public static final int text3 = 28;

  public static final int homeTextColor = 41;

  public static final int hideDivider = 74;

  public static final int redText = 57;

  public static final int name = 33;

  public static final int info2 = 40;

  public static final int deleteVisible = 63;

  public static final int isShowRedPoint = 54;

  public static final int league = 22;

  public static final int pl3Fc3dBallPosition = 11;

  public static final int text5 = 36;

  public static final int dateVisible = 75;

  public static final int isShaHao = 44;

  public static final int position = 37;

  public static final int rank = 13;

  public static final int pk = 86;

  public static final int bottomIconLeft = 46;

  public static final int isCheck = 80;

  public static final int newsBriefModel = 72;

  public static final int isHide = 25;

  public static final int isJianHaoEmpty = 67;

  public static final int info = 18;

  public static final int chat = 85;

  public static final int tag = 16;

  public static final int ssqDltBallData = 47;

  public static final int text1Red = 51;

  public static final int player = 69;

  public static final int isNew = 77;

  public static final int btnGone = 68;

  public static final int index = 23;

  public static final int placeHolder = 17;

  public static final int bottomIconRight = 81;

  public static final int guestTextColor = 87;

  public static final int tvStart = 84;

  /**
   * ID 38: routed to setIsMySheet, which takes a primitive boolean, so the Boolean passed through
   * setVariable is unboxed.
   */
  public static final int isMySheet = 38;

  public static final int ssqDltBallPosition = 24;

  public static final int isWhiteTextColor = 55;

  public static final int is2x1 = 88;

  public static final int blueText = 12;

  public static final int title = 48;

  public static final int bg = 45;

  /**
   * Differs from hideFooter (8) only in case; the two are separate variables with separate IDs, so
   * a setVariable that checks one ignores the other.
   */
  public static final int HideFooter = 64;

  public static final int issueInfo = 62;

  public static final int text1 = 31;

  public static final int info1 = 34;

  /**
   * ID 83: routed to setNewFans after a cast to Integer; a value of 0 there makes the image view
   * in slot 3 invisible.
   */
  public static final int newFans = 83;

  public static final int maxLines = 35;

  public static final int tvEnd = 70;

  public static final int hot = 49;

  public static final int pos = 56;

  public static final int textRed = 61;
}
