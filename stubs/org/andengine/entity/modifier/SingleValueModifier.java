/* Stand-in for AndEngine (GLES2 API), written for this project: it keeps state and draws or plays nothing. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

/** Sets one value on the entity, eased from its start to its end over the duration. */
public abstract class SingleValueModifier extends EntityModifier {

	private final float mFromValue;
	private final float mToValue;
	private final IEaseFunction mEaseFunction;

	protected SingleValueModifier(final float pDuration, final float pFromValue, final float pToValue, final IEaseFunction pEaseFunction) {
		super(pDuration, null);
		mFromValue = pFromValue;
		mToValue = pToValue;
		mEaseFunction = pEaseFunction;
	}

	@Override
	protected void onApply(final IEntity pItem, final float pSecondsElapsed, final float pDuration) {
		final float percentage = pDuration == 0 ? 1 : mEaseFunction.getPercentage(pSecondsElapsed, pDuration);
		onSetValue(pItem, mFromValue + (mToValue - mFromValue) * percentage);
	}

	protected abstract void onSetValue(IEntity pItem, float pValue);
}
