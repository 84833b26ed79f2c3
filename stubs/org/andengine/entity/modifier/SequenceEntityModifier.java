/* Stand-in for AndEngine (GLES2 API), written for this project: it keeps state and draws or plays nothing. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Runs its modifiers one after another; its listener hears the start of the first and the end of the last. */
public class SequenceEntityModifier implements IEntityModifier {

	private final IEntityModifierListener mListener;
	private final IEntityModifier[] mModifiers;
	private int mCurrentIndex;
	private boolean mStarted;

	public SequenceEntityModifier(final IEntityModifier... pModifiers) {
		this(null, pModifiers);
	}

	public SequenceEntityModifier(final IEntityModifierListener pListener, final IEntityModifier... pModifiers) {
		mListener = pListener;
		mModifiers = pModifiers;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		if (isFinished()) {
			return 0;
		}
		if (!mStarted) {
			mStarted = true;
			if (mListener != null) {
				mListener.onModifierStarted(this, pItem);
			}
		}
		float secondsUsed = 0;
		while (mCurrentIndex < mModifiers.length) {
			secondsUsed += mModifiers[mCurrentIndex].onUpdate(pSecondsElapsed - secondsUsed, pItem);
			if (!mModifiers[mCurrentIndex].isFinished()) {
				break;
			}
			mCurrentIndex++;
		}
		if (isFinished() && mListener != null) {
			mListener.onModifierFinished(this, pItem);
		}
		return secondsUsed;
	}

	@Override
	public boolean isFinished() {
		return mCurrentIndex == mModifiers.length;
	}

	@Override
	public void reset() {
		mCurrentIndex = 0;
		mStarted = false;
		for (final IEntityModifier modifier : mModifiers) {
			modifier.reset();
		}
	}
}
