package cn.vellavio.flim.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Plain holder with a getter and setter for each field. The lists are returned as stored, not
 * copied.
 */
public class VipPlusData {

    private List<ItemsDTO> items;
    private String bottom_tips;
    private String head_tips;

    public List<ItemsDTO> getItems() {
        return items;
    }

    public String getBottom_tips() {
        return bottom_tips;
    }

    public String getHead_tips() {
        return head_tips;
    }

    public void setBottom_tips(String bottom_tips) {
        this.bottom_tips = bottom_tips;
    }

    public void setHead_tips(String head_tips) {
        this.head_tips = head_tips;
    }

    public void setItems(List<ItemsDTO> items) {
        this.items = items;
    }

    public  static class ItemsDTO {
        private List<String> highlight_text;
        /**
         * discount_price is a boxed Double, so it stays null when absent. price and origin_price
         * are primitive ints and read 0 instead.
         */
        private Double discount_price;
        private int subscription;
        private int origin_price;
        /**
         * plus is a boxed Integer and may be null. subscription and price next to it are ints and
         * never null.
         */
        private Integer plus;
        private int price;
        private int price_type;
        private int id;
        private String head_tips;
        private String discount_title;
        private String reminder;
        private String reminder_color;
        private List<ReminderListDTO> reminder_list;
        /**
         * The key "default" is a Java keyword, so it is mapped onto defaultX. As a boxed Integer
         * it stays null when absent.
         */
        @SerializedName("default")
        private Integer defaultX;
        private String description;
        private String title;


        public Integer getDefaultX() {
            return defaultX;
        }

        public String getDescription() {
            return description;
        }

        public Double getDiscount_price() {
            return discount_price;
        }

        public String getDiscount_title() {
            return discount_title;
        }

        public String getHead_tips() {
            return head_tips;
        }

        public List<String> getHighlight_text() {
            return highlight_text;
        }

        /**
         * Returns Integer by autoboxing an int field, so the result is never null. The same holds
         * for origin_price, price, reminder_color and subscription.
         */
        public Integer getId() {
            return id;
        }

        public Integer getOrigin_price() {
            return origin_price;
        }

        public Integer getPlus() {
            return plus;
        }

        public Integer getPrice() {
            return price;
        }

        public int getPrice_type() {
            return price_type;
        }


        public String getReminder() {
            return reminder;
        }

        public String getReminder_color() {
            return reminder_color;
        }

        public List<ReminderListDTO> getReminder_list() {
            return reminder_list;
        }

        public Integer getSubscription() {
            return subscription;
        }

        public String getTitle() {
            return title;
        }

        public void setDefaultX(Integer defaultX) {
            this.defaultX = defaultX;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDiscount_price(Double discount_price) {
            this.discount_price = discount_price;
        }

        public void setDiscount_title(String discount_title) {
            this.discount_title = discount_title;
        }

        public void setHead_tips(String head_tips) {
            this.head_tips = head_tips;
        }

        public void setHighlight_text(List<String> highlight_text) {
            this.highlight_text = highlight_text;
        }

        /**
         * The parameter is an Integer but the field is an int, so passing null throws
         * NullPointerException on unboxing. The setters for origin_price, price, reminder_color
         * and subscription behave the same way.
         */
        public void setId(Integer id) {
            this.id = id;
        }

        public void setOrigin_price(Integer origin_price) {
            this.origin_price = origin_price;
        }

        public void setPlus(Integer plus) {
            this.plus = plus;
        }

        public void setPrice(Integer price) {
            this.price = price;
        }

        public void setPrice_type(int price_type) {
            this.price_type = price_type;
        }

        public void setReminder(String reminder) {
            this.reminder = reminder;
        }

        public void setReminder_color(String reminder_color) {
            this.reminder_color = reminder_color;
        }

        public void setReminder_list(List<ReminderListDTO> reminder_list) {
            this.reminder_list = reminder_list;
        }

        public void setSubscription(Integer subscription) {
            this.subscription = subscription;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Every field here is a boxed or reference type, so a missing key leaves that field null
         * rather than 0.
         */
        public static class ReminderListDTO {
            private String color;
            private Integer id;
            private String logo;
            private String subtitle;
            private String title;

            public String getColor() {
                return color;
            }

            public Integer getId() {
                return id;
            }

            public String getLogo() {
                return logo;
            }

            public String getSubtitle() {
                return subtitle;
            }

            public String getTitle() {
                return title;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public void setSubtitle(String subtitle) {
                this.subtitle = subtitle;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
