/*
 * Holds an icon drawable with a document type label and its count, all set once in the constructor
 * and read through getters.
 */
package org.lannerel.mitra.revamp.parent.edoc.model;

import android.graphics.drawable.Drawable;

import androidx.annotation.Keep;

@Keep
public class DocumentModel
{
    private Drawable documentIcon;
    private String documentType;
    /**
     * The count is kept as text exactly as given, with no numeric check.
     */
    private String documentCount;

    public DocumentModel(Drawable documentIcon, String documentType, String documentCount)
    {
        this.documentIcon = documentIcon;
        this.documentType = documentType;
        this.documentCount = documentCount;
    }

    public String getDocumentCount() {
        return documentCount;
    }

    public Drawable getDocumentIcon() {
        return documentIcon;
    }

    public String getDocumentType() {
        return documentType;
    }
}
