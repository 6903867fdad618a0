/*
 * Stand-in for the Meizu push SDK's SubTagsStatus (com.meizu.cloud.pushsdk.platform.message): the tags
 * the vendor reports as subscribed.
 */
package com.meizu.cloud.pushsdk.platform.message;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the SDK's, this class carries no status code or message.
 */
public class SubTagsStatus {
    private final List<Tag> tagList;

    public SubTagsStatus(List<Tag> tagList) {
        this.tagList = tagList == null ? new ArrayList<>() : tagList;
    }

    public List<Tag> getTagList() {
        return tagList;
    }

    @Override
    public String toString() {
        return "SubTagsStatus{tagList=" + tagList + "}";
    }

    public static class Tag {
        private final int tagId;
        private final String tagName;

        public Tag(int tagId, String tagName) {
            this.tagId = tagId;
            this.tagName = tagName;
        }

        public int getTagId() {
            return tagId;
        }

        public String getTagName() {
            return tagName;
        }

        @Override
        public String toString() {
            return "Tag{tagId=" + tagId + ", tagName=" + tagName + "}";
        }
    }
}
