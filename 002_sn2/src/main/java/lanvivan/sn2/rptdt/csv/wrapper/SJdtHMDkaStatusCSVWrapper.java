package lanvivan.sn2.rptdt.csv.wrapper;

/**
 * CSVファイル[DkaStatus.csv]にアクセスします。
 */
public class SJdtHMDkaStatusCSVWrapper extends SJdtDkaStatusCSVWrapper {

}
