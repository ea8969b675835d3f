/*
 * Builds a column that shows a pool's drive type, labeled with the DRVTYPERPM guidance text, and
 * picks one of two pool utility formats. The choice is made in getNeedModelData and cached in
 * externalTierLankFlg, so getNeedModelData must run before toDispString. If the flag is still null
 * there, unboxing it throws NullPointerException. With the version check off, the one-argument
 * format is always used. With it on, the first pool task version entry decides.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.wizard.pool.com.SJctrPoolTaskVersion;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;

public class SJctrPoolDriveTypeColumnFromPoolDetail extends SJctrColumn{
	/**
	 * Set only by the two-argument constructor, and when false the pool task version is never
	 * read.
	 */
	private boolean versionCheckFlg = false;
	/**
	 * Null until the first getNeedModelData call, then fixed for the life of the column. Later
	 * calls never recompute it, even if the model data changes.
	 */
	private Boolean externalTierLankFlg = null;
	public SJctrPoolDriveTypeColumnFromPoolDetail(String key) {
		super(key);
	}
	
	public SJctrPoolDriveTypeColumnFromPoolDetail(String key, boolean versionCheckFlg) {
		super(key);
		this.versionCheckFlg = versionCheckFlg;
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("DRVTYPERPM"));
	}
	
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> alList = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		alList.add(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL);
		return alList;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		// Decision: version check off gives true, a missing or empty version list gives false, a
		// null first entry or a version below 1 gives false, and a version of 1 or more gives
		// true. For example, version 0 gives false and version 2 gives true.
		if(this.externalTierLankFlg == null) {
			if(versionCheckFlg) {
				List<SJctrPoolTaskVersion> poolTaskVersionList = (List<SJctrPoolTaskVersion>) modelData.get(SJctrPoolUtility.KEY_CLASS_POOL_TASK_VERSION);
				if(poolTaskVersionList != null && !poolTaskVersionList.isEmpty()) {
					SJctrPoolTaskVersion poolTaskVersion = poolTaskVersionList.get(0);
					// If this test fails the version is at least 1, so the next branch is always
					// taken and the flag is set on every path.
					if(poolTaskVersion == null || (poolTaskVersion.getIPoolTaskVersion() < 1)) {
						this.externalTierLankFlg = false;
					}else if(poolTaskVersion.getIPoolTaskVersion() >= 1) {
						this.externalTierLankFlg = true;
					}
				}else {
					this.externalTierLankFlg = false;
				}
			}else {
				this.externalTierLankFlg = true;
			}
		}
		// The base class supplies the returned data, and setting the flag is this override's only
		// side effect.
		return super.getNeedModelData(index, modelData);
	}

	@Override
	public String toDispString(List<?> dataList) {
		String strRtn = "";
		if((null == dataList) || (0 == dataList.size())) {
			SJctrLogUty.warn(this.getClass().getSimpleName(), "toDispString","dataList is null or size 0");
			// Failures show "?/?" here instead of the single "?" used by other columns.
			strRtn = "?/?";
		}else {
			Object obj = dataList.get(0);
			if(obj instanceof SJmoPoolDetail) {
				SJmoPoolDetail poolDtl = (SJmoPoolDetail) obj;
				SJctrPoolUtility poolUtl = getTable().getComUtility().getPoolUtility();
				// Unboxes the cached flag: true uses the one-argument format, and false passes
				// false explicitly.
				if(externalTierLankFlg) {
					strRtn = poolUtl.toPoolDriveTypeDisplay(poolDtl);
				}else {
					strRtn = poolUtl.toPoolDriveTypeDisplay(poolDtl, false);
				}
			}else {
				SJctrLogUty.warn(this.getClass().getSimpleName(), "toDispString","dataList is class error");
				strRtn = "?/?";
			}
		}
		return strRtn;
	}
	
	@Override
	public int getFilterType() {
		return 3;
	}
	
}
