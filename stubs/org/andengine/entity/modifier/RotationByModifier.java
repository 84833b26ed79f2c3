/* Stand-in for AndEngine (GLES2 API), written for this project: it keeps state and draws or plays nothing. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Turns the entity by an angle from the rotation it has when the modifier starts. */
public class RotationByModifier extends EntityModifier {

	private final float mRotation;
	private float mFromRotation;

	public RotationByModifier(final float pDuration, final float pRotation) {
		super(pDuration, null);
		mRotation = pRotation;
	}

	@Override
	protected void onStarted(final IEntity pItem) {
		mFromRotation = pItem.getRotation();
	}

	@Override
	protected void onApply(final IEntity pItem, final float pSecondsElapsed, final float pDuration) {
		pItem.setRotation(mFromRotation + mRotation * (pDuration == 0 ? 1 : pSecondsElapsed / pDuration));
	}
}
