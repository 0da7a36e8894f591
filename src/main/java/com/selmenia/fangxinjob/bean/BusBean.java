/*
 * Groups the event classes that screens post on the EventBus. Each event is an immutable pair of a
 * free-form tag and an optional payload, and subscribers pick events by their class alone.
 */
package com.selmenia.fangxinjob.bean;

/**
 * Events posted on the EventBus.
 */
public class BusBean {

    /**
     * The user's data changed (login, logout, rewards): screens that show it reload. data is null or
     * the user record.
     */
    public static class UserReloadEvent {
        private final String tag;
        private final Object data;

        /**
         * Both fields are final, so an event cannot change after it has been posted.
         */
        public UserReloadEvent(String tag, Object data) {
            this.tag = tag;
            this.data = data;
        }

        public String getTag() {
            return tag;
        }

        public Object getData() {
            return data;
        }
    }

    /**
     * A scratch card was used: the scratch card list reloads.
     */
    public static class GuaReloadEvent {
        private final String tag;
        private final Object data;

        public GuaReloadEvent(String tag, Object data) {
            this.tag = tag;
            this.data = data;
        }

        public String getTag() {
            return tag;
        }

        public Object getData() {
            return data;
        }
    }
}
