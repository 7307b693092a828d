package com.selberix.cache.jbind;

import com.selberix.objects.Oid;

import java.util.Map;

/**
 * This class is an internal representations of Cache's
 * ObjectValue structure that is used by setters and getters.
 * It can be constructed as new or mirroring existing one
 * depending on constructor used.
 */
class ZObjectValueRep extends ZObjValReader {

	public ZObjectValueRep(Map valueMap, Oid oid)
	{
		super(valueMap, oid);
	}

	public ZObjectValueRep(byte[][] data)
	{
		super(data);
		int length = data.length;
		// At least 6 entries, matching MAX_ZOBJVAL_NODE, so nodes 1 to 6 can always be checked.
		if(length < 6)
			length = 6;
		mIsNodeValid = new boolean[length];
		for (int i = 0; i < mIsNodeValid.length; i++) {
			mIsNodeValid[i] = true;
		}
	}
	
	public boolean isValidNode(int i)
	{
		// In map mode a node is valid only while it is in the map, and making it invalid removes
		// its value.
		if(mValueMap != null)
			return mValueMap.get(new Integer(i)) != null;
		else
			return this.mIsNodeValid[i - 1];
	}

	public void makeNodeInvalid(int i)
	{
		if(mValueMap != null)
			mValueMap.remove(new Integer(i));
		else
			this.mIsNodeValid[i - 1] = false;
	}

	public void setOid(Oid oid) {
		mOid = oid;
	}

	// false once the node has been made invalid
	private boolean[] mIsNodeValid;
}
