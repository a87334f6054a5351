/*
 * Mutable wrapper for a response holding a status code, a message and a raw list of items whose
 * element type this class does not fix.
 */
package com.veldatra.brand.zenlauncher.appstore.model;

import java.util.List;

public class AppStoreRoot {
    private int status;
    private String message;
    private List datas;

    public List getDatas() {
        return datas;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setMessage(String msg) {
        message = msg;
    }

    public void setDatas(List datas) {
        this.datas = datas;
    }

    @Override
    public String toString() {
        // The list prints through its own toString, which renders each element with that element's
        // toString.
        return "AppStoreRoot{" + "status=" + status + ", msg='" + message + '\'' + ", datas="
                + datas + '}';
    }
}
