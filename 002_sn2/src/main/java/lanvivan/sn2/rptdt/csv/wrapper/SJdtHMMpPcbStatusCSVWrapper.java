package lanvivan.sn2.rptdt.csv.wrapper;

/**
 * CSVファイル[HMMPBStatus.csv]にアクセスします。
 */
public class SJdtHMMpPcbStatusCSVWrapper extends SJdtMpPcbStatusCSVWrapper {

}
