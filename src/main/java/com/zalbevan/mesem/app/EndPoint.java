/*
 * Holds every server address the app calls as string constants, grouped by feature: user account,
 * categories, items, cart session, password reset and online transactions.
 */
package com.zalbevan.mesem.app;

public class EndPoint {
    /**
     * Root address for all endpoints; changing it moves every API and image address below at once.
     */
    public static final String SERVER_IP = "http://www.shop.example/";
    /**
     * All API paths hang off this, so ITEM resolves to the root followed by
     * "api/barang/get_barang".
     */
    public static final String BASE_URL = SERVER_IP + "api/";
    /**
     * Image paths skip the "api/" segment and sit directly under the server root.
     */
    public static final String GET_IMAGE = SERVER_IP + "file/android/slider/";

    public static final String REGISTER = BASE_URL + "user/registration";
    public static final String REGAUTH  = BASE_URL + "user/registration_authentication";
    public static final String LOGIN    = BASE_URL + "user/login";
    public static final String RESENDAUTH = BASE_URL + "user/resend_auth_code";
    public static final String GET_PROFILE = BASE_URL + "user/get_user_detail";

    public static final String CATEGORIES = BASE_URL + "barang/get_category";

    //item
    public static final String ITEM = BASE_URL + "barang/get_barang";
    public static final String UPDATE_PROFILE = BASE_URL + "user/edit_user";
    public static final String UPDATE_PASSWORD = BASE_URL + "user/edit_password";

    /**
     * The cart endpoints all share the "cart_session/" path prefix.
     */
    public static final String ADD_CART = BASE_URL + "cart_session/set_cart";
    public static final String UPDATE_CART = BASE_URL + "cart_session/update_cart";
    public static final String GET_CART = BASE_URL + "cart_session/get_cart";
    public static final String REMOVE_CART = BASE_URL + "cart_session/remove_cart";


    //forgot password
    public static final String FORGOT_PASSWORD = BASE_URL + "user/forgot_password";
    public static final String AUTH_RESET_PASSWORD = BASE_URL + "user/auth_res_password";
    public static final String RESET_PASSWORD = BASE_URL + "user/reset_password";
    public static final String GET_CART_CHECKOUT = BASE_URL + "cart_session/get_checkout";

    /**
     * The transaction endpoints all share the "online_transaction/" path prefix.
     */
    public static final String GET_ORDER_LIST = BASE_URL + "online_transaction/get_data";
    public static final String GET_ORDER_DETAIL = BASE_URL + "online_transaction/get_detail";
    public static final String SET_PAYOUT = BASE_URL + "online_transaction/set_payout";
    public static final String SET_RECEIVED_CONF = BASE_URL + "online_transaction/conf_received";

    public static final String GET_STATUS = BASE_URL + "online_transaction/get_status";

}
