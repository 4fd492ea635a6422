package com.jalnelia.crossborder;

import static org.junit.Assert.assertEquals;

import com.jalnelia.homepage.MainActivity;

import org.junit.Test;

public class HomeTest extends AppTest {

    @Test
    public void showsTheServersBannerCategoriesNoticesAndHotArticles() throws Exception {
        MainActivity home = start(MainActivity.class, intent(MainActivity.class));
        waitFor(() -> home.adapter.getCount() > 0 && home.categories.length() > 0
                && home.notices.length() > 0 && home.advertisementView.getIsDone());
        System.out.println(texts(home.getWindow().getDecorView()));
        assertEquals("新闻动态", home.text1.getText().toString());
    }
}
