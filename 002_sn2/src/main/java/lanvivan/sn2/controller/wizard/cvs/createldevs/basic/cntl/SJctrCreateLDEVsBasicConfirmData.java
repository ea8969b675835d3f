package lanvivan.sn2.controller.wizard.cvs.createldevs.basic.cntl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.SetSSID;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.cntl.SJctrCreateLDEVsBaseConfirmData;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail;
import lanvivan.sn2.model.data.volume.SJmoSsidDetail;

/**
 * Confirmation data of the basic LDEV creation wizard.
 */
public class SJctrCreateLDEVsBasicConfirmData extends SJctrCreateLDEVsBaseConfirmData implements Serializable
{
    /**
     * All lists start null and the getters return them as they are, so callers that iterate them
     * need the setters called first.
     */
    List<SJctrPGDetail> PGDetailList = null;
    List<SJctrPGDetail> resultPGDetailList = null;

    List<SJmoSsidDetail> oldssidDetailList = null;
    List<SJmoSsidDetail> newssidDetailList = null;
    /**
     * Returns the parity group detail list.
     *
     * @return List<SJctrPGDetail>--parity group detail list
     */
    public List<SJctrPGDetail> getPGDetailList() {
		return PGDetailList;
	}
    /**
     * Sets the parity group detail list.
     * @param PGDetailList--parity group detail list
     */
	public void setPGDetailList(List<SJctrPGDetail> PGDetailList) {
		this.PGDetailList = PGDetailList;
	}
	/**
	 * Returns the resulting parity group detail list.
	 * @return List<SJctrPGDetail>--resulting parity group detail list
	 */
	public List<SJctrPGDetail> getResultPGDetailList() {
		return resultPGDetailList;
	}

	/**
	 * Sets the resulting parity group detail list.
	 * @param resultPGDetailList--resulting parity group detail list
	 */
	public void setResultPGDetailList(List<SJctrPGDetail> resultPGDetailList) {
		this.resultPGDetailList = resultPGDetailList;
	}

	/**
	 * Returns the new SSID detail list.
	 *
	 * @return List<SJmoSsidDetail>--SSID detail list
	 */
	public List<SJmoSsidDetail> getnewSsidDetailList() {
		return newssidDetailList;
	}

	/**
	 * Sets the new SSID detail list.
	 * @param newssidDetailList--SSID detail list
	 */
	public void setNewSsidDetailList(List<SJmoSsidDetail> newssidDetailList) {
		this.newssidDetailList = newssidDetailList;
	}

	/**
	 * Returns the existing SSID detail list.
	 *
	 * @return List<SJmoSsidDetail>--SSID detail list
	 */
	public List<SJmoSsidDetail> getOldSsidDetailList() {
		return oldssidDetailList;
	}

	/**
	 * Sets the existing SSID detail list.
	 * @param newssidDetailList--SSID detail list
	 */
	public void setOldSsidDetailList(List<SJmoSsidDetail> newssidDetailList) {
		this.oldssidDetailList = newssidDetailList;
	}

	/**
	 * Adds a SetSSID request for each new SSID.
	 *
	 * @param rtn list the requests are added to
	 */
	public void createApplySSID(ArrayList rtn) {
		for(int i = 0; i < newssidDetailList.size(); i++){
			SJmoSsidDetail newSSID = newssidDetailList.get(i);
			boolean flg = true;

			if(flg){
				SetSSID wksetSSID =new SetSSID();
				wksetSSID.setSLDKC(newSSID.getLDKC());
				wksetSSID.setSCU(newSSID.getCU());

				wksetSSID.setSLDEV(newSSID.getStartLDEV());

				wksetSSID.setISetSubsystemID(newSSID.getSSID());
				rtn.add(wksetSSID);
			}
		}
	}
}
