package com.cydafen.micro.security;

public class SecurityConstants {

	/**
	 * The HMAC512 signing key of the tokens, read from the JWT_SECRET environment variable; the built-in value is only
	 * the default for a run that does not set it.
	 */
	public static final String SECRET = System.getenv().getOrDefault("JWT_SECRET", "CHANGE_ME_JWT_SECRET");
    /**
     * Milliseconds: 864,000,000 / 86,400,000 per day = 10 days.
     */
    public static final long EXPIRATION_TIME = 864_000_000; // 10 days

}
