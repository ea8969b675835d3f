/*
 * Classifies one PP license record from its key kind and status, using the KEY_ and STATUS_
 * constants of SJctrLicenseContainer. SJctrLicenseContainer calls the static methods directly:
 * isInstall for checkPP, isLimit for checkLimit and isCapacity for checkCapacty. The constructor
 * only hands its three collaborators to the superclass.
 */
package lanvivan.sn2.controller.com;

import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceHandleInterface;
import lanvivan.sn2.com.utility.message.inf.SJcMessageHandleInterface;
import lanvivan.sn2.model.SJmoDataChange;
import lanvivan.sn2.model.data.system.SJmoPPKget1PPInfo;

public class SJctrLicenseUtility  extends SJctrStringUtility implements SJctrGuidIdDefinition {

	/**
	 * コンストラクタ
	 */
	public SJctrLicenseUtility(
							SJmoDataChange dc,
							SJcGuidanceHandleInterface ghi,
							SJcMessageHandleInterface mhi
							)	{
		super(dc, ghi, mhi);
	}

	/**
	 * ＰＰインストール済？
	 * @param ppInfo
	 * @return
	 */
	public static boolean isInstall(SJmoPPKget1PPInfo ppInfo) {

		// Reads only the status, so the key kind never affects whether a PP counts as installed; a
		// null ppInfo throws NullPointerException here.
		return isInstall(ppInfo.getIStatus());
	}

	/**
	 * ＰＰインストール済？
	 * @param status
	 * @return
	 */
	public static boolean isInstall(int status) {

		boolean result = false;

		// Statuses 1 and 3 both count as installed, so a PP whose capacity is insufficient still
		// reports true; every other value, 0 included, gives false.
		switch(status) {
			case SJctrLicenseContainer.STATUS_CAPA_INSTALL:
			case SJctrLicenseContainer.STATUS_CAPA_INSUFFICIENT:
			result = true;
			break;
		default:
			result = false;
			break;
		}

		return result;
	}

	/**
	 * 期限を持つＰＰ？
	 * @param ppInfo
	 * @return
	 */
	public static boolean isLimit(SJmoPPKget1PPInfo ppInfo) {

		boolean result = false;

		//期限付きと思われるケースは示すPPを追加すること！

		int kind = ppInfo.getIKeyKind();
		int status = ppInfo.getIStatus();

		// Each line ORs in one kind/status pair, so their order does not matter and any match
		// makes the result true. For example, kind 2 with status 3 is limited, while kind 2 with
		// status 1 is not.
		result |= kind == SJctrLicenseContainer.KEY_TEMPORARY && status == SJctrLicenseContainer.STATUS_CAPA_INSTALL;
		result |= kind == SJctrLicenseContainer.KEY_EMERGENCY && status == SJctrLicenseContainer.STATUS_CAPA_INSTALL;
		result |= kind == SJctrLicenseContainer.KEY_PERMANENT && status == SJctrLicenseContainer.STATUS_CAPA_INSUFFICIENT;
		result |= kind == SJctrLicenseContainer.KEY_TERM && status == SJctrLicenseContainer.STATUS_CAPA_INSTALL;
		result |= kind == SJctrLicenseContainer.KEY_TERM && status == SJctrLicenseContainer.STATUS_CAPA_INSUFFICIENT;
		result |= kind == SJctrLicenseContainer.KEY_METER && status == SJctrLicenseContainer.STATUS_CAPA_INSUFFICIENT;

		return result;
	}

	/**
	 * 容量を持つＰＰ？
	 * @param ppInfo
	 * @return
	 */
	public static boolean isCapacity(SJmoPPKget1PPInfo ppInfo) {

		boolean result = false;

		//容量付きと思われるケースは示すPPを追加すること！

		int kind = ppInfo.getIKeyKind();
		int status = ppInfo.getIStatus();

		// Permanent, term and meter keys carry capacity in either installed status; temporary (1),
		// emergency (3) and enterprise (4) keys never do.
		result |= kind == SJctrLicenseContainer.KEY_PERMANENT && status == SJctrLicenseContainer.STATUS_CAPA_INSTALL;
		result |= kind == SJctrLicenseContainer.KEY_PERMANENT && status == SJctrLicenseContainer.STATUS_CAPA_INSUFFICIENT;
		result |= kind == SJctrLicenseContainer.KEY_TERM && status == SJctrLicenseContainer.STATUS_CAPA_INSTALL;
		result |= kind == SJctrLicenseContainer.KEY_TERM && status == SJctrLicenseContainer.STATUS_CAPA_INSUFFICIENT;

		// Meter keys have capacity in both statuses here, while isLimit treats them as limited
		// only at status 3.
		result |= kind == SJctrLicenseContainer.KEY_METER && status == SJctrLicenseContainer.STATUS_CAPA_INSTALL;
		result |= kind == SJctrLicenseContainer.KEY_METER && status == SJctrLicenseContainer.STATUS_CAPA_INSUFFICIENT;

		return result;
	}

}
