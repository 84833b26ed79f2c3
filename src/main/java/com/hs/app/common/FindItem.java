package com.hs.app.common;

/*
Class Name : FindItem
Description : One item of xmls/animalfind.xml, as Utility.loadFindItems reads it
 */

public class FindItem
{
    public String name;
    public String imageName;
    public String sound;
    public Constants.ItemType type;
}
