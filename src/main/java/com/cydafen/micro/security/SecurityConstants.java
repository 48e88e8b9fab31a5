package com.cydafen.micro.security;

public class SecurityConstants {

	public static final String SECRET = "CHANGE_ME_JWT_SECRET";
    /**
     * Milliseconds: 864,000,000 / 86,400,000 per day = 10 days.
     */
    public static final long EXPIRATION_TIME = 864_000_000; // 10 days

}
