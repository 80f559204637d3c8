package com.dz.kingsdk;

public class PayParams {
    /** In cents. */
    private int price;
    /** JSON text the channel reads its order fields from. */
    private String extend;

    public int getPrice() {
        return price;
    }

    /**
     * UCChannelTest expects 650 to reach the channel as the amount "6.50". A price of 0 sends
     * nothing.
     */
    public void setPrice(int price) {
        this.price = price;
    }

    public String getExtend() {
        return extend;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }
}
