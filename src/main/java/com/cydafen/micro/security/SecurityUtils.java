/*
 * Issues and checks JWTs signed with HMAC512 under the shared key from SecurityConstants.
 * createJWTToken signs a fixed subject that expires EXPIRATION_TIME milliseconds after the call,
 * and validateJWTToken builds a verifier with the same key and reports the result as a boolean.
 */
package com.cydafen.micro.security;

import com.auth0.jwt.JWT;
import com.auth0.jwt.JWTVerifier;
import com.auth0.jwt.algorithms.Algorithm;
import com.auth0.jwt.exceptions.JWTVerificationException;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SecurityUtils {

  private static Logger logger = LoggerFactory.getLogger(SecurityUtils.class);

  public static String createJWTToken() {

    // The expiry is taken from the clock at call time, so each token lasts the full span from the
    // moment it is created.
    String token =
        JWT.create()
            .withSubject("Jane Doe")
            .withExpiresAt(new Date(System.currentTimeMillis() + SecurityConstants.EXPIRATION_TIME))
            .sign(Algorithm.HMAC512(SecurityConstants.SECRET.getBytes()));
    return token;
  }

  public static boolean validateJWTToken(String jwtToken) {

    boolean isJWTTokenValid = false;
    // A missing token is not valid; the verifier would throw on null instead of failing.
    if (jwtToken == null) {
      return isJWTTokenValid;
    }
    try {
      JWTVerifier verifier = JWT.require(Algorithm.HMAC512(SecurityConstants.SECRET.getBytes())).build();
      // verify throws if the signature does not match or the token has expired, so the next line
      // is reached only for a valid token.
      verifier.verify(jwtToken);
      isJWTTokenValid = true;
    } catch (JWTVerificationException ex) {
      // The failure is logged and becomes false instead of being rethrown to the caller.
      logger.error("ERROR: " + ex.getMessage());
    }

    return isJWTTokenValid;
  }
}
