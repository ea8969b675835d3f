package lanvivan.sn2.datasupplier;

public class SJdsSupplierException {
}
