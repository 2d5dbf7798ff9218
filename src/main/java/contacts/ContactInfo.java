/*
 * Declares three String getters that callers use to read a contact without knowing its concrete
 * class.
 */
package contacts;

/**
 * A person that can be looked up by name, mobile number or roll number (students and visitors);
 * any of them may be null.
 */
public interface ContactInfo {
    String getName();

    String getMobile_no();

    String getRoll();
}
