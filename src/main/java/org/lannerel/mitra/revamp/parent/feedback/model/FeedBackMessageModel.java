/*
 * A plain holder for one feedback message's text, author user id and date. All three are set once
 * in the constructor and exposed only through getters, and there are no Gson annotations.
 */
package org.lannerel.mitra.revamp.parent.feedback.model;

import androidx.annotation.Keep;

@Keep
public class FeedBackMessageModel {
    private String message;
    private String currentUserId;
    private String feedBackDate;

    /**
     * The argument order is user id, comment text, date, and the comment text is stored in
     * message.
     */
    public FeedBackMessageModel(String userId , String comment, String date){
        this.currentUserId = userId;
        this.message = comment;
        this.feedBackDate = date;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public String getFeedBackDate() {
        return feedBackDate;
    }

    public String getMessage() {
        return message;
    }
}
