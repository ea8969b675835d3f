package lanvivan.sn2.rptdt.csv.wrapper;

/**
 * CSVファイル[HmPdevCapaInfo.csv]にアクセスします。
 */
public class SJdtHMPdevCapaInfoCSVWrapper extends SJdtPdevCapaInfoCSVWrapper {

}
