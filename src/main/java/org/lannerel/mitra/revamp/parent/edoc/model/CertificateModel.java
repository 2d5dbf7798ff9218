/*
 * Holds one certificate's fields as strings and returns them through getters, reformatting only
 * the upload date. getCertificate_uploaded_on runs the stored value through changeDateByMonth on
 * every call, so callers get a display date and never the raw yyyy-MM-dd text.
 */
package org.lannerel.mitra.revamp.parent.edoc.model;

import android.util.Log;

import androidx.annotation.Keep;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

@Keep
public class CertificateModel {

    private String certificate_name;
    private String certificate_url;
    private String certificate_type;
    private String certificate_uploaded_on;
    private String EDocType;
    private String document_count;

    public CertificateModel (
            String certificate_name,
            String certificate_url,
            String certificate_type,
            String certificate_uploaded_on,
            String EDocType,
            String document_count)
    {
        this.certificate_name        =  certificate_name;
        this.certificate_url         =  certificate_url;
        this.certificate_type        =  certificate_type;
        this.certificate_uploaded_on =  certificate_uploaded_on;
        this.EDocType                =  EDocType;
        this.document_count          =  document_count;

    }

    /**
     * Parses a yyyy-MM-dd string and prints it as the short month name, a two-digit day and the
     * year, in the default locale; for example month 03 and day 7 print as Mar 07 in an English
     * locale. Unparseable input is logged and yields an empty string.
     */
    private String changeDateByMonth(String certificateUploadedOn)
    {
        String date = "";
        // The formatters are created on each call, so no instance is shared between threads.
        DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat outputFormat = new SimpleDateFormat("MMM dd, yyyy");
        Date uploadedOn;
        try
        {
            // parse reads from the start of the text and stops after the date, so a trailing time
            // part is ignored.
            uploadedOn = inputFormat.parse(certificateUploadedOn);

            date = outputFormat.format(uploadedOn);
        } catch (ParseException e)
        {
            Log.e("DATE>>>>>",e.toString());
        }
        return date;
    }

    public String getCertificate_name() {
        return certificate_name;
    }

    public String getCertificate_type() {
        return certificate_type;
    }

    public String getCertificate_uploaded_on()
    {

        return changeDateByMonth(certificate_uploaded_on);
    }

    public String getCertificate_url() {
        return certificate_url;
    }

    public String getDocument_count() {
        return document_count;
    }

    public String getEDocType() {
        return EDocType;
    }
}
