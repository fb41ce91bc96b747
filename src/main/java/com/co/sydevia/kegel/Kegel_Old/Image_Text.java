/*
 * Holds one content item: an int image value, a body text and a subject, set through setters after
 * construction and read back through getters.
 */
package com.co.sydevia.kegel.Kegel_Old;

public class Image_Text
{

    int pic;
    String matn;
    String subject;

    public int getPic()
    {
        return pic;
    }

    public Image_Text()
    {
    }

    public void setPic(int pic)
    {
        this.pic = pic;
    }

    public String getMatn()
    {
        return matn;
    }

    public void setMatn(String matn)
    {
        this.matn = matn;
    }

    public String getSubject()
    {
        return subject;
    }

    public void setSubject(String subject)
    {
        this.subject = subject;
    }


}
