/*
 * Looks up resource names for the pools returned by getEqPoolIndex and renews them in the model
 * data manager. getRmiData stores that index array in m_EqPoolIndex, reduces it to an int array of
 * pool IDs with makePoolIdList, and calls getResourceName through an SJdsMethodInf that carries
 * the parameter types and arguments. setModelData passes the resulting
 * Robj_interface_RJiResourceName array to setRenewPoolNameInfoData.
 */
package lanvivan.sn2.model.update;

import java.util.ArrayList;

import lanvivan.common.Robj_interface_RJiResourceName;
import lanvivan.serverux.dataimpl.POOLIndex;
import lanvivan.serverux.dataimpl.RJiResourceName;
import lanvivan.sn2.datasupplier.SJdsMethodInf;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelDataMgr;

public class SJmoPoolNameInfoUpdate extends SJmoDataUpdateByPOOL {

	protected Object getRmiData() throws SJmoException {
		Object objRet = null;
		m_EqPoolIndex = getEqPoolIndex();
		// A null index list is thrown as an internal error. This is handled differently from an
		// empty list.
		if (null == m_EqPoolIndex) {
			SJmoUtility.putLogDetail("SJmoPoolNameInfoUpdate", "getRmiData",
					"Internal error.");
			throw throwExp("SJmoPoolNameInfoUpdate", "getRmiData");
		}
		int[] iParam = makePoolIdList(m_EqPoolIndex);
		// When no valid pool ID remains, for example when every entry is null or negative, the
		// server call is skipped and an empty RJiResourceName array becomes the result.
		if (0 == iParam.length) {
			objRet = new RJiResourceName[0];
			return objRet;
		}
		
		SJdsMethodInf methodInf = new SJdsMethodInf("getResourceName");
		Class[] types = new Class[] { int.class, int[].class };
		// The first argument is the int 2, boxed as an Integer, and the second is the pool ID
		// array, matching the declared types int and int[].
		Object[] args = new Object[] { new Integer(2), iParam };
		methodInf.setInfo(types, args, 0);
		objRet = m_supAgnt.getServerInf(methodInf, false);
		if (null == objRet) {
			SJmoUtility.putLogDetail("SJmoPoolNameInfoUpdate", "getRmiData",
					"Invalid return data.");
			throw throwExp("SJmoPoolNameInfoUpdate", "getRmiData");
		}
		return objRet;
	}

	protected boolean setModelData(SJmoModelDataMgr dataMgr, Object objRmi)
			throws SJmoException {
		boolean bRet = true;
		if (null == dataMgr || null == objRmi) {
			SJmoUtility.putLogDetail("SJmoPoolNameInfoUpdate", "setModelData",
					"Invalid parameter.");
			throw throwExp("SJmoPoolNameInfoUpdate", "setModelData");
		}
		if (objRmi instanceof Robj_interface_RJiResourceName[]) {
			dataMgr.setRenewPoolNameInfoData((Robj_interface_RJiResourceName[])objRmi);
		} else {
			SJmoUtility.putLogDetail("SJmoPoolNameInfoUpdate", "setModelData",
					"Invalid instance." + objRmi.getClass().getName());
			throw SJmoUtility.getException(201, 23, 107001,
					"SJmoPoolNameInfoUpdate", "setModelData");
		}
		return bRet;
	}

	/**
	 * Keeps the non-null entries whose pool ID is zero or more, in input order, and logs each
	 * entry it skips. For example, IDs 3, null, -1, 0 give {3, 0}. A null input yields an empty
	 * array.
	 */
	private int[] makePoolIdList(POOLIndex[] poolIdx) {
		int[] iRet = new int[0];
		ArrayList<Integer> alPool = new ArrayList<Integer>();
		Integer intTmp;

		if (null == poolIdx) {
			SJmoUtility.putLogDetail("SJmoPoolNameInfoUpdate",
					"makePoolIdList", "Invalid parameter.");
			return iRet;
		}
		for (int iParam = 0; iParam < poolIdx.length; iParam++) {
			if (null == poolIdx[iParam]) {
				SJmoUtility.putLogDetail("SJmoPoolNameInfoUpdate",
						"makePoolIdList", "Invalid element.");
			} else {
				if (0 <= poolIdx[iParam].getSPoolId()) {
					alPool.add(new Integer(poolIdx[iParam].getSPoolId()));
				} else {
					SJmoUtility.putLogDetail("SJmoPoolNameInfoUpdate",
							"makePoolIdList", "Invalid pool ID:"
									+ poolIdx[iParam].getSPoolId());
				}
			}
		}
		iRet = new int[alPool.size()];
		for (int iRetObj = 0; iRetObj < alPool.size(); iRetObj++) {
			intTmp = (Integer) alPool.get(iRetObj);
			iRet[iRetObj] = intTmp.intValue();
		}
		SJmoUtility.putLogDetail("SJmoPoolNameInfoUpdate", "makePoolIdList",
				"param :" + poolIdx.length + " return:" + iRet.length);
		return iRet;
	}
}
