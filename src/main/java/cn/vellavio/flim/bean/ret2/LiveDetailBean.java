/*
 * Describes one live activity: its activity_id and room_id, the rounds in items, the link entries
 * in links and the userPrizes list. All of these sit behind plain getters and setters. Every
 * number is a boxed Integer, so any of them can be null. Getters return the stored list references
 * without copying.
 */
package cn.vellavio.flim.bean.ret2;

import java.util.List;

public class LiveDetailBean {
    /**
     * Boxed like every numeric field here; it is null when the source omitted it.
     */
    private Integer activity_id;
    private List<ItemsDTO> items;
    private List<LinksDTO> links;
    private Integer room_id;
    private List<UserPrizesDTO> userPrizes;

    public Integer getActivity_id() {
        return activity_id;
    }

    public List<ItemsDTO> getItems() {
        return items;
    }

    public List<LinksDTO> getLinks() {
        return links;
    }

    public Integer getRoom_id() {
        return room_id;
    }

    public List<UserPrizesDTO> getUserPrizes() {
        return userPrizes;
    }

    public void setActivity_id(Integer activity_id) {
        this.activity_id = activity_id;
    }

    public void setItems(List<ItemsDTO> items) {
        this.items = items;
    }

    public void setLinks(List<LinksDTO> links) {
        this.links = links;
    }

    public void setRoom_id(Integer room_id) {
        this.room_id = room_id;
    }

    public void setUserPrizes(List<UserPrizesDTO> userPrizes) {
        this.userPrizes = userPrizes;
    }

    /**
     * One entry of items, holding an ended value, part_num and its member list.
     */
    public static class ItemsDTO {
        private Integer ended;
        private Integer id;
        private List<MembersDTO> members;
        private Integer part_num;

        /**
         * Returns the boxed value as is. An expression like getEnded() == 1 unboxes it and throws
         * NullPointerException when the value is null.
         */
        public Integer getEnded() {
            return ended;
        }

        public Integer getId() {
            return id;
        }

        public List<MembersDTO> getMembers() {
            return members;
        }

        public Integer getPart_num() {
            return part_num;
        }

        public void setEnded(Integer ended) {
            this.ended = ended;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setMembers(List<MembersDTO> members) {
            this.members = members;
        }

        public void setPart_num(Integer part_num) {
            this.part_num = part_num;
        }

        /**
         * MembersDTO and UserPrizesDTO declare the same four fields but are separate types. Moving
         * a member into the prize list therefore means copying id, prize_level, score and user_id
         * one by one.
         */
        public static class MembersDTO {
            private Integer id;
            private Integer prize_level;
            /**
             * score is a String, not a number, so sorting or comparing scores needs an explicit
             * parse, which fails on non-numeric text.
             */
            private String score;
            private Integer user_id;

            public Integer getId() {
                return id;
            }

            public Integer getPrize_level() {
                return prize_level;
            }

            public String getScore() {
                return score;
            }

            public Integer getUser_id() {
                return user_id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public void setPrize_level(Integer prize_level) {
                this.prize_level = prize_level;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public void setUser_id(Integer user_id) {
                this.user_id = user_id;
            }
        }
    }

    /**
     * Every field of a link entry is a String, including number_text and platform_number, and any
     * of them may be null.
     */
    public static class LinksDTO {
        private String avatar;
        private String icon;
        private String link;
        private String name;
        private String number_text;
        private String platform_number;
        private String slug;

        public String getAvatar() {
            return avatar;
        }

        public String getIcon() {
            return icon;
        }

        public String getLink() {
            return link;
        }

        public String getName() {
            return name;
        }

        public String getNumber_text() {
            return number_text;
        }

        public String getPlatform_number() {
            return platform_number;
        }

        public String getSlug() {
            return slug;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNumber_text(String number_text) {
            this.number_text = number_text;
        }

        public void setPlatform_number(String platform_number) {
            this.platform_number = platform_number;
        }

        public void setSlug(String slug) {
            this.slug = slug;
        }
    }

    /**
     * Same fields as MembersDTO; the copying note there applies.
     */
    public static class UserPrizesDTO {
        private Integer id;
        private Integer prize_level;
        private String score;
        private Integer user_id;

        public Integer getId() {
            return id;
        }

        public Integer getPrize_level() {
            return prize_level;
        }

        public String getScore() {
            return score;
        }

        public Integer getUser_id() {
            return user_id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setPrize_level(Integer prize_level) {
            this.prize_level = prize_level;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setUser_id(Integer user_id) {
            this.user_id = user_id;
        }
    }
}
