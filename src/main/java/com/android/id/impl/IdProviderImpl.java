/*
 * Answers each identifier request, whether UDID, OAID, VAID or AAID, with the same call to
 * PhoneInfoUtil.getUniqueId on the given context, so the four getters differ only in name.
 */
package com.android.id.impl;

import android.content.Context;

import cn.pririrex.www.utils.PhoneInfoUtil;

public class IdProviderImpl {
    
    public String getUDID(Context context) {
        return PhoneInfoUtil.getUniqueId(context);
    }
    
    
    public String getOAID(Context context) {
        return PhoneInfoUtil.getUniqueId(context);
    }
    
    
    public String getVAID(Context context) {
        return PhoneInfoUtil.getUniqueId(context);
    }
    
    
    public String getAAID(Context context) {
        return PhoneInfoUtil.getUniqueId(context);
    }
    
    
}
