/*
 * Holds one user's defaults for a wizard policy (carry on, inherit, LDEV number, CLPR, emulation
 * type, cache mode, inflow control, load balance mode, MP blade, internal usage) and mirrors them
 * into the user controller's Properties. The constructor restores a copy saved in the user
 * session, upgrades its version and writes its values into those Properties. Each getter returns
 * the property text when its key is present and the field otherwise. Setters change only the
 * field, so new values reach the getters once setProperty runs. The user controller is transient,
 * so it must be set again before a restored copy is used.
 */
package lanvivan.sn2.controller.wizard.uvm.editpolicy;

import java.io.Serializable;
import java.util.Properties;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.model.SJmoDataChange;

public class SJctrExdPolicyData implements Serializable {
	/* ------------- Field -------------- */
	/*
	 * Serial Verion UID.
	 */
	private static final long serialVersionUID = -7109093901564604984L;

	/*
	 * Property key
	 */
	public static String EXD_POLICY_DATA = "EXD_POLICY";

	/*
	 * UserController
	 */
	transient SJctrUserController mUserCtrl = null;


	/*
	 * Field
	 */
	private boolean mCarryOn = true;
	private boolean mInherit = true;
	private String mLdevNum = "";

	/**
	 * OPEN-V is the default emulation type; SJctrPolicyManager also falls back to this name when
	 * an emulation type has none.
	 */
	public static final int EMUTYPE_OPEN_V = 625;
	private int mEmulationTypeID = EMUTYPE_OPEN_V;
	public static final String EMUTYPE_NAME_OPEN_V = "OPEN-V";
	private String mEmulationTypeName = EMUTYPE_NAME_OPEN_V;

	private short mClpr = 0;
	private String mClprName = "";
	private boolean mCacheMode = false;
	boolean mInflowCtrl = false;
	short mLBM = 0;
	short mMpBladeId = 255;
	private boolean mInternalUsage = false;
	private boolean mInternalUsageVislble = false;

	/**
	 * Stored copies with a lower version are brought up to this value by policyVersionUp. A
	 * serialized form that lacks this field deserializes it as 0, because field initializers do
	 * not run for a Serializable class.
	 */
	private int policyVersion = 1;			// current policy version

	/* ------------- Method --------------- */

	public SJctrExdPolicyData(SJctrUserController uc) {
		// The controller must be set first, because initProperty reads the session through it.
		setUserController(uc);
		initProperty();
	}

	public void setUserController(SJctrUserController uc) {
		mUserCtrl = uc;
	}

	/*
	 * Initialize property.
	 */
	public void initProperty() {
		Object Obj;
		SJctrExdPolicyData policyData;

		// A null result means no policy was stored. Nothing is written then, and the getters keep
		// their field defaults unless the properties already hold the keys.
		Obj = (Object)mUserCtrl.getUserSession().getUserProperty(EXD_POLICY_DATA);
		if(Obj != null) {
			// Any other type stored under this key makes the cast throw ClassCastException.
			policyData = (SJctrExdPolicyData)Obj;

			policyVersionUp(policyData);		// upgrade a policy saved by an older version

			// The restored copy's mUserCtrl is null after deserialization, so setProperty would
			// fail without this call.
			policyData.setUserController(mUserCtrl);
			// The stored values go into the shared Properties, so the getters of this new instance
			// return them even though its own fields keep their defaults.
			policyData.setProperty();
		}
	}

	/*
	 * Carry on
	 */
	public void setCarryOn(boolean flg) {
		mCarryOn = flg;
	}
	public boolean isCarryOn() {
		boolean ret = mCarryOn;

		String data = mUserCtrl.getProperty(EXD_POLICY_ITEM.EXD_CARRYON.toString());
		if(data != null) {
			// Boolean.valueOf gives true only for "true" in any letter case; any other text
			// present under the key gives false rather than the field value.
			ret = Boolean.valueOf(data);
		}
		return ret;
	}


	/*
	 * Inherit
	 */
	public void setInherit(boolean flg) {
		mInherit = flg;
	}
	public boolean isInherit() {
		boolean ret = mInherit;

		String data = mUserCtrl.getProperty(EXD_POLICY_ITEM.EXD_INHERIT.toString());
		if(data != null) {
			ret = Boolean.valueOf(data);
		}
		return ret;
	}

	/*
	 * LdevNum
	 */
	public void setLdevNum(String num) {
		mLdevNum = num;
	}
	public String getLdevNum() {
		String ret = mLdevNum;

		String data = mUserCtrl.getProperty(EXD_POLICY_ITEM.EXD_LDEVNUM.toString());
		if(data != null) {
			ret = data;
		}
		return ret;
	}

	/*
	 * Clpr
	 */
	public void setClpr(short clpr, String clprName) {
		mClpr = clpr;
		mClprName = clprName;
	}
	public short getClpr() {
		short ret = mClpr;

		String data = mUserCtrl.getProperty(EXD_POLICY_ITEM.EXD_CLPR_NUMBER.toString());
		if(data != null) {
			// The property is read in base 16, so "1F" gives 31. Text that is not hex throws
			// NumberFormatException.
			ret = Short.valueOf(data, 16);
		}
		return ret;
	}
	public String getClprName() {
		return mClprName;
	}

	/*
	 * BaseEmulation
	 */
	public void setBaseEmulation(int id, String name) {
		mEmulationTypeID = id;
		mEmulationTypeName = name;
	}
	public int getBaseEmuTypeId() {
		return mEmulationTypeID;
	}
	public String getBaseEmuTypeName() {
		String ret = mEmulationTypeName;

		String data = mUserCtrl.getProperty(EXD_POLICY_ITEM.EXD_EMULATIONTYPE_NAME.toString());
		// Unlike the other getters, an empty property is also ignored here, so the field value is
		// used.
		if(data != null && data.length() > 0) {
			ret = data;
		}
		return ret;
	}

	/*
	 * CacheMode
	 */
	public void setCacheMode(boolean flg) {
		mCacheMode = flg;
	}
	public boolean isCacheMode() {
		// The fallback comes from the OEM check rather than from mCacheMode. A present property
		// still takes priority.
		boolean ret = getDefaultCacheMode();

		String data = mUserCtrl.getProperty(EXD_POLICY_ITEM.EXD_CACHEMODE.toString());
		if(data != null) {
			ret = Boolean.valueOf(data);
		}
		return ret;
	}
	private boolean getDefaultCacheMode() {
		boolean cacheMode = false;

		/*
		 * Cache mode defaults to ON for this OEM type
		 */
		SJmoDataChange dataChange = mUserCtrl.getComUtility().getDataChangeTable();
		// Only this OEM type turns the default on; every other type gets false.
		if(dataChange.isOemType(126976)) {
			cacheMode = true;
		}

		return cacheMode;
	}

	/*
	 * InflowCtrl
	 */
	public void setInflowCtrl(boolean flg) {
		mInflowCtrl = flg;
	}
	public boolean isInflowCtrl() {
		boolean ret = mInflowCtrl;

		String data = mUserCtrl.getProperty(EXD_POLICY_ITEM.EXD_INFLOWCTRL.toString());
		if(data != null) {
			ret = Boolean.valueOf(data);
		}
		return ret;
	}

	/*
	 * LoadBalanceMode
	 */
	public void setLoadBalanceMode(short mode) {
		mLBM = mode;
	}
	public short getLoadBalanceMode() {
		short ret = mLBM;

		String data = mUserCtrl.getProperty(EXD_POLICY_ITEM.EXD_LBM.toString());
		if(data != null) {
			// This is a decimal parse, unlike the CLPR value. Non-numeric text throws
			// NumberFormatException.
			ret = Short.valueOf(data);
		}

		return ret;
	}

	/*
	 * MpBladeId
	 */
	public void setMpBladeId(short id) {
		mMpBladeId = id;
	}
	public short getMpBladeId() {
		short ret = mMpBladeId;

		String data = mUserCtrl.getProperty(EXD_POLICY_ITEM.EXD_MPBLADE.toString());
		if(data != null) {
			ret = Short.valueOf(data);
		}

		return ret;
	}
	/*
	 * InternalUsage
	 */
	public void setInternalUsage(boolean flg, boolean visible) {
		mInternalUsage = flg;
		mInternalUsageVislble = visible;
	}
	public boolean isInternalUsage() {
		boolean ret = mInternalUsage;

		String data = mUserCtrl.getProperty(EXD_POLICY_ITEM.EXD_INTERNALUSAGE.toString());
		if(data != null) {
			ret = Boolean.valueOf(data);
		}

		return ret;
	}
	public boolean isInternalUsageVisible() {
		boolean ret = mInternalUsageVislble;

		String data = mUserCtrl.getProperty(EXD_POLICY_ITEM.EXD_INTERNALUSAGE_VISIBLE.toString());
		if(data != null) {
			ret = Boolean.valueOf(data);
		}

		return ret;
	}

	/*
	 * PolicyVersion
	 */
	private int getPolicyVer() {
		return this.policyVersion;
	}
	private void setPolicyVer(int version) {
		this.policyVersion = version;
	}

	/*
	 * policyVersionUp
	 */
	private void policyVersionUp(SJctrExdPolicyData policyData) {
		int currenVer = policyData.getPolicyVer();

		// The loop runs once for each version step between the stored version and the current one.
		// A stored version 0 with current version 1 runs case 0 once, resets the load balance mode
		// to 0 and ends at 1. A stored version equal to or above the current one skips the loop
		// and keeps its version.
		for(;currenVer < this.policyVersion; currenVer++) {
			switch(currenVer) {
			case 0:			/* version 0 -> version 1 */
				policyData.setLoadBalanceMode((short) 0);
				break;
			default:
				break;
			}
		}
		// The reached version is saved, so a later upgrade of the same object does nothing.
		policyData.setPolicyVer(currenVer);
	}

	/**
	 * Item Enum Class
	 *
	 */
	public enum EXD_POLICY_ITEM {
		EXD_CARRYON,
		EXD_INHERIT,
		EXD_CLPR_NUMBER,
		EXD_EMULATIONTYPE_NAME,
		EXD_LDEVNUM,
		EXD_CACHEMODE,
		EXD_INFLOWCTRL,
		EXD_LBM,
		EXD_MPBLADE,
		EXD_INTERNALUSAGE,
		EXD_INTERNALUSAGE_VISIBLE,
	}

	/**
	 * Writes every field into the user controller's Properties, replacing any earlier values, so
	 * it is the step that makes setter changes visible to the getters.
	 */
	public void setProperty() {
		Properties property;

		property = mUserCtrl.getProperty();

		String key;
		String value;

		key = EXD_POLICY_ITEM.EXD_CARRYON.toString();
		value = Boolean.toString(mCarryOn);
		property.setProperty(key, value);

		key = EXD_POLICY_ITEM.EXD_INHERIT.toString();
		value = Boolean.toString(mInherit);
		property.setProperty(key, value);

		key = EXD_POLICY_ITEM.EXD_LDEVNUM.toString();
		// A null LDEV number is stored as an empty string, because Properties rejects null values.
		value = "";
		if(mLdevNum != null) {
			value = mLdevNum;
		}
		property.setProperty(key, value);

		key = EXD_POLICY_ITEM.EXD_CLPR_NUMBER.toString();
		// The CLPR is written as hex, which matches the base-16 parse in getClpr.
		value = SJctrComUtility.toHexString(mClpr, 2, true);
		property.setProperty(key, value);

		key = EXD_POLICY_ITEM.EXD_EMULATIONTYPE_NAME.toString();
		// The emulation type name must be non-null here, or Properties.setProperty throws
		// NullPointerException.
		value = mEmulationTypeName;
		property.setProperty(key, value);

		key = EXD_POLICY_ITEM.EXD_CACHEMODE.toString();
		value = Boolean.toString(mCacheMode);
		property.setProperty(key, value);

		key = EXD_POLICY_ITEM.EXD_INFLOWCTRL.toString();
		value = Boolean.toString(mInflowCtrl);
		property.setProperty(key, value);

		key = EXD_POLICY_ITEM.EXD_LBM.toString();
		value = Short.toString(mLBM);
		property.setProperty(key, value);

		key = EXD_POLICY_ITEM.EXD_MPBLADE.toString();
		value = Short.toString(mMpBladeId);
		property.setProperty(key, value);

		key = EXD_POLICY_ITEM.EXD_INTERNALUSAGE.toString();
		value = Boolean.toString(mInternalUsage);
		property.setProperty(key, value);

		key = EXD_POLICY_ITEM.EXD_INTERNALUSAGE_VISIBLE.toString();
		value = Boolean.toString(mInternalUsageVislble);
		property.setProperty(key, value);
	}

	public String getProperty(EXD_POLICY_ITEM item) {
		Properties property;
		String data = "";
		String result = "";

		property = mUserCtrl.getProperty();

		// An absent key yields an empty string rather than null.
		result = property.getProperty(item.toString());
		if(result != null) {
			data = result;
		}
		return data;
	}

}
