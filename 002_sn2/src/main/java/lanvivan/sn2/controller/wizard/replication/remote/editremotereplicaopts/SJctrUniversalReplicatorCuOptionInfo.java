package lanvivan.sn2.controller.wizard.replication.remote.editremotereplicaopts;

import lanvivan.sn2.model.data.volume.SJmoCuIndex;

/**
 * CU option row holding the service simultaneous count for one CU.
 */
public class SJctrUniversalReplicatorCuOptionInfo extends SJmoCuIndex {

	private static final long serialVersionUID = 5899691521992696841L;

	private int servicesSim;

	public SJctrUniversalReplicatorCuOptionInfo() {
		// -1 marks a count that has not been set.
		servicesSim = -1;
	}

	/**
	 * コンストラクタ
	 * 
	 * @param cu CU No
	 * @param servicesSim サービス同時実行数
	 */
	public SJctrUniversalReplicatorCuOptionInfo(short cu, int servicesSim) {
		// The first index part is always 0 here; only the CU number comes from the caller.
		setCuIndex((short) 0, cu);
		this.servicesSim = servicesSim;
	}

	/**
	 * @return the servicesSim
	 */
	public int getServicesSim() {
		return servicesSim;
	}

	/**
	 * @param servicesSim the servicesSim to set
	 */
	public void setServicesSim(int servicesSim) {
		this.servicesSim = servicesSim;
	}
}
