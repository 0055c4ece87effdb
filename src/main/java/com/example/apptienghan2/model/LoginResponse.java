package com.example.apptienghan2.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of users/login: the users matching the name and password, none when they were refused.
 */
public class LoginResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<User> users;

        public List<User> getUsers() {
            return users;
        }
    }

    public static class User {
        private String name;
        private String password;
        @SerializedName("created_at")
        private String createdAt;
        /**
         * Length of the bought package in months, as text.
         */
        @SerializedName("package")
        private String packageMonths;

        public String getName() {
            return name;
        }

        public String getPassword() {
            return password;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getPackage() {
            return packageMonths;
        }
    }
}
