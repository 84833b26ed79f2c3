/*
 * A Sprite that also carries one findable item's index, name and grid slot, plus the position and
 * texture it was created with. The two scale methods animate the item over one second, with a full
 * scale of imgSize divided by 140 on large devices and by 75 otherwise.
 */
package com.hs.app.common;

import com.hs.app.birdfind.AnimalFindActivity;

import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;

/*
Class Name : ItemSprite
Description : For Find Items Image and its properties
 */

public class ItemSprite extends Sprite
{
    TextureRegion textureRegion;
    float xPosition;
    float yPosition;
    int itemIndex;
    String itemName;
    /**
     * useGrid holds the gridIndex passed to the constructor.
     */
    int useGrid;

    public ItemSprite(float pX, float pY, TextureRegion pTextureRegion,int itemIndex,String pItemName,int gridIndex)
    {
        // AnimalFindActivity.activity must be set before construction, since the vertex buffer
        // manager comes from it.
        super(pX, pY, pTextureRegion,AnimalFindActivity.activity.getVertexBufferObjectManager());
        this.xPosition = pX;
        this.yPosition = pY;
        this.textureRegion = pTextureRegion;
        this.itemIndex = itemIndex;
        this.itemName = pItemName;
        this.useGrid = gridIndex;

    }

    public int getItemIndex()
    {
        return itemIndex;
    }

    public void setItemIndex(int itemIndex)
    {
        this.itemIndex = itemIndex;
    }

    public String getItemName()
    {
        return itemName;
    }

    public void setItemName(String itemName)
    {
        this.itemName = itemName;
    }

    public int getUseGrid()
    {
        return useGrid;
    }

    public void setUseGrid(int useGrid)
    {
        this.useGrid = useGrid;
    }

    public void scaleOutItemImage(int imgSize)
    {
        // Starting at 0 hides the item before the modifier's first update. For example, imgSize 60
        // on a small device grows it to 0.8.
        this.setScale(0.0f);
        if(AnimalFindActivity.isLargeDevice)
        registerEntityModifier(new ScaleModifier(1.0f, 0.0f, imgSize / 140.0f));
        else
            registerEntityModifier(new ScaleModifier(1.0f, 0.0f, imgSize / 75.0f));
    }

    public void scaleInItemImage(int imgSize)
    {
        // No starting scale is set here: the modifier jumps to imgSize/140 or imgSize/75 on its
        // first update and then shrinks to 0, whatever scale the sprite had.
        if(AnimalFindActivity.isLargeDevice)
        registerEntityModifier(new ScaleModifier(1.0f, imgSize / 140.0f, 0.0f));
        else
            registerEntityModifier(new ScaleModifier(1.0f, imgSize / 75.0f, 0.0f));
    }

}
