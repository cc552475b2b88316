/*
 * Groups weather items into two lists, allData and futureData, both created empty at construction
 * so they are non-null unless reassigned. Only the nested Item is Parcelable; the outer class
 * itself is not.
 */
package com.zallalia.qxn.wisdomsitepro.data.kanban;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class WeatherInfo2 {

    public List<Item> allData = new ArrayList<>();
    public List<Item> futureData = new ArrayList<>();

    public static class Item implements Parcelable {
        public String weatherDate;//天气日期
        public String tmpMax;//最高温
        public String tmpMin;//最低温
        public String weatherInfo;//天气文本
        public int weatherCode;//天气code
        public String windPower;//风力

        public Item() {
        }

        /**
         * Reads five strings and one int in the order writeToParcel writes them, with weatherCode
         * read by readInt between weatherInfo and windPower; a change on one side must be matched
         * on the other.
         */
        protected Item(Parcel in) {
            weatherDate = in.readString();
            tmpMax = in.readString();
            tmpMin = in.readString();
            weatherInfo = in.readString();
            weatherCode = in.readInt();
            windPower = in.readString();
        }

        public static final Creator<Item> CREATOR = new Creator<Item>() {
            @Override
            public Item createFromParcel(Parcel in) {
                return new Item(in);
            }

            @Override
            public Item[] newArray(int size) {
                return new Item[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(weatherDate);
            dest.writeString(tmpMax);
            dest.writeString(tmpMin);
            dest.writeString(weatherInfo);
            dest.writeInt(weatherCode);
            dest.writeString(windPower);
        }
    }
}
