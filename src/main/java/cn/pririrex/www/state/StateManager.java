package cn.pririrex.www.state;

import cn.pririrex.www.entities.LoginState;

/**
 * Holds the app's current state: a LoginState while a user is signed in, null otherwise.
 */
public class StateManager {

    private static StateManager defaultInstance;

    private Object curState;

    public static synchronized StateManager getDefaultInstance() {
        if (defaultInstance == null) {
            defaultInstance = new StateManager();
        }
        return defaultInstance;
    }

    public Object getCurState() {
        return curState;
    }

    public void setCurState(Object curState) {
        this.curState = curState;
    }

    public boolean isLogin() {
        return curState instanceof LoginState;
    }

    public LoginState getLoginState() {
        return isLogin() ? (LoginState) curState : null;
    }
}
