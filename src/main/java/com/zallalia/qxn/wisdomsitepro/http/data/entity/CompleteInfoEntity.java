/*
 * An immutable value built only through its nested Builder. Each Builder setter stores one field
 * and returns the same Builder for chaining. build copies all five fields into a new instance
 * through the private constructor.
 */
package com.zallalia.qxn.wisdomsitepro.http.data.entity;

/**
 * 修改用户信息实体类
 */
public class CompleteInfoEntity {
    private String code;
    private int industry;
    private String inviter;
    private String mobile;
    private int type;

    /**
     * Private, so the Builder is the only way to create an instance. Fields never set on the
     * Builder arrive as null for Strings and 0 for ints.
     */
    private CompleteInfoEntity(Builder builder) {
        this.code = builder.code;
        this.industry = builder.industry;
        this.inviter = builder.inviter;
        this.mobile = builder.mobile;
        this.type = builder.type;
    }

    public String getCode() {
        return code;
    }

    public int getIndustry() {
        return industry;
    }

    public String getInviter() {
        return inviter;
    }

    public String getMobile() {
        return mobile;
    }

    public int getType() {
        return type;
    }

    public static final class Builder {
        private String code;
        private int industry;
        private String inviter;
        private String mobile;
        private int type;

        public Builder() {
        }

        public Builder code(String code) {
            this.code = code;
            return this;
        }

        public Builder industry(int industry) {
            this.industry = industry;
            return this;
        }

        public Builder inviter(String inviter) {
            this.inviter = inviter;
            return this;
        }

        public Builder mobile(String mobile) {
            this.mobile = mobile;
            return this;
        }

        public Builder type(int type) {
            this.type = type;
            return this;
        }

        /**
         * Each call makes a separate instance. The same Builder can produce several, and later
         * Builder changes don't alter instances already built.
         */
        public CompleteInfoEntity build() {
            return new CompleteInfoEntity(this);
        }
    }
}
