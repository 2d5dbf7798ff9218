// Stand-in for the SMS gateway that delivers sign-in OTPs.
package stub.backend;

import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the SMS gateway that carries sign-in codes to the user's phone: it keeps the last
 * code sent to each number, prints it as the phone would show it, and lets the harness read it.
 */
final class Sms {

    private static final Map<String, String> LAST_CODE = new ConcurrentHashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    private Sms() {
    }

    /** Sends a fresh six-digit code to the number and returns it. */
    static String sendOtp(String phone) {
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        LAST_CODE.put(phone, code);
        System.out.println("[SMS to " + phone + "] " + code + " is your OTP to sign in.");
        return code;
    }

    static String lastOtp(String phone) {
        return LAST_CODE.get(phone);
    }

    /** True when the code is the last one sent to the number; a matched code is used up. */
    static boolean verify(String phone, String code) {
        return code != null && !code.isEmpty() && LAST_CODE.remove(phone, code);
    }
}
