/*
 * Test screen plus static helpers whose results are printed to standard output. The activity shows
 * one layout with an image loaded through ImageUtils.displayCircle and is launched with start.
 * getNewResolution scales a size to a width of 1080 while keeping the aspect ratio. mergeAdverts
 * and insertAdverts interleave advert strings after every fifth item: the first prints a new list,
 * and the second inserts into the given list in place. Both remove each advert they place from
 * advertList.
 */
package com.dallevex.red.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.dallevex.red.R;
import com.dallevex.red.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class TestActivity extends AppCompatActivity {

    public static int[] getNewResolution(int width, int height) {
        int[] resolution = new int[2];
        int newWidth = 1080;
        System.out.println("原始图片 " + width + " * " + height + ", 宽高比为：" + (float) width / height);
        // The height is divided by width / 1080. For example, 2160 x 3840 gives scale 2.0 and 1080
        // x 1920, while 720 x 1280 gives scale about 0.667 and a height of 1920. A width of 0
        // makes scale 0, the float division yields infinity, and Math.round returns
        // Integer.MAX_VALUE.
        float scale = (float) width / newWidth;
        int newHeight = Math.round(height / scale);
        System.out.println("缩放比例：" + scale + "，" + width + " * " + height + " 缩放后尺寸为：" + newWidth + " * " + newHeight + "，缩放后宽高比为：" + (float) newWidth / newHeight);
        resolution[0] = newWidth;
        resolution[1] = newHeight;
        return resolution;
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, TestActivity.class);
        context.startActivity(starter);
    }


    /**
     * Only prints fixed values: quotient:2, remainder222:1, addCount:2.
     */
    public static void main(String[] args) {
        int quotient = 2;
        int remainder222 = 1;
        int addCount = 2;
        System.out.println("quotient:" + quotient + ", remainder222:" + remainder222 + ", addCount:" + addCount);
    }


    public static void mergeAdverts(List<String> strings, List<String> advertList) {
        List<String> resultList = new ArrayList<>();
        int index = 0;
        for (int i = 0; i < strings.size(); i++) {
            resultList.add(strings.get(i));
            index++;
            // An advert follows items 5, 10, 15 and so on, so 12 strings give s1..s5, a1, s6..s10,
            // a2, s11, s12. advertList needs at least strings.size() / 5 entries, since get(0) on
            // an empty list throws IndexOutOfBoundsException.
            if (index % 5 == 0) {
                String s = advertList.get(0);
                removeItem(advertList, 0);
                resultList.add(s);
            }
        }
        // The merged list is only printed, not returned.
        System.out.println(resultList);
    }


    public static void insertAdverts(List<String> strings, List<String> advertList) {
        int newSize = strings.size();
        int count = 0;
        int countAdvert = 0;
        int countInserted = 0;
        for (int i = 0; i < newSize; i++) {
            // Entries equal to "000" do not advance count, but countAdvert pushes later insert
            // positions past them.
            if (strings.get(i).equals("000")) {
                countAdvert++;
                continue;
            }
            // An insert is tried when count is 4, 9, 14 and so on, at count + 1 plus everything
            // inserted or skipped so far. With s0..s9 and adverts [a, b], a goes to index 5 and is
            // then visited and counted like an item. At count 9 the index is 11, which is not
            // below the new size 11, so the loop stops with b left.
            if (count > 0 && ((count + 1) % 5 == 0)) {
                int index = (count + 1) + countInserted + countAdvert;
                if (advertList.size() > 0 && newSize > index) {
                    strings.add(index, advertList.get(0));
                    newSize++;
                    advertList.remove(0);
                    countInserted++;
                } else {
                    break;
                }
            }
            // Stops once the adverts run out.
            if (advertList.size() == 0 || count >= newSize) {
                break;
            }
            count++;

        }
        System.out.println(strings);
    }

    public static void removeItem(List<String> advertList, int index) {
        // Removes only when index is at most size - 1; on an empty list that bound is -1, so index
        // 0 leaves the list untouched.
        if (advertList.size() - 1 >= index) {
            advertList.remove(index);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        // 测试图片加载圆形效果
        ImageUtils.displayCircle((ImageView) findViewById(R.id.iv_test), "https://images.example/res/image/demo/sample/sample1.jpg?size=800*1200");
    }
}
