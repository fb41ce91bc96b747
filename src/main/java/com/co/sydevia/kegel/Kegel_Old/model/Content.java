package com.co.sydevia.kegel.Kegel_Old.model;

/**
 * One item of the content server's lists. Gson fills the fields from the JSON keys of the same
 * names; icon is the address of the item's image.
 */
public class Content
{

    String title;
    String text;
    String icon;

    public String getTitle()
    {
        return title;
    }

    public String getText()
    {
        return text;
    }

    public String getIcon()
    {
        return icon;
    }
}
