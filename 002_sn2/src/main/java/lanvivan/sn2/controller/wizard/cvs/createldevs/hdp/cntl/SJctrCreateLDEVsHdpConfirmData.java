package lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.cntl;

import java.io.Serializable;

import lanvivan.sn2.controller.wizard.cvs.createldevs.base.cntl.SJctrCreateLDEVsBaseConfirmData;

/**
 *
 * LDEV拡張（HDP)確認用DataClass
 * LDEV拡張（HDP)確認用DataClass
 **/
public class SJctrCreateLDEVsHdpConfirmData extends SJctrCreateLDEVsBaseConfirmData implements Serializable{}
