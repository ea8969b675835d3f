/*
 * Table sort for the report pages: clicking a header of a table with class "sortable" sorts its
 * rows by the cells' data-key, as numbers for numSort headers and as text otherwise; a second
 * click reverses the order.
 */
(function () {
  function keyOf(row, index) {
    var cell = row.cells[index];
    return cell ? (cell.getAttribute('data-key') || '') : '';
  }
  function sortTable(table, index, numeric) {
    var body = table.tBodies[0];
    var rows = Array.prototype.slice.call(body.rows);
    var asc = table.getAttribute('data-sorted') !== index + (numeric ? 'n' : 'c') + 'a';
    rows.sort(function (a, b) {
      var x = keyOf(a, index), y = keyOf(b, index), r;
      if (numeric) {
        r = (parseFloat(x) || 0) - (parseFloat(y) || 0);
      } else {
        r = x < y ? -1 : (x > y ? 1 : 0);
      }
      return asc ? r : -r;
    });
    for (var i = 0; i < rows.length; i++) {
      body.appendChild(rows[i]);
    }
    table.setAttribute('data-sorted', index + (numeric ? 'n' : 'c') + (asc ? 'a' : 'd'));
  }
  function init() {
    var tables = document.getElementsByTagName('table');
    for (var t = 0; t < tables.length; t++) {
      var table = tables[t];
      if ((' ' + table.className + ' ').indexOf(' sortable ') < 0 || !table.tHead) {
        continue;
      }
      var headers = table.tHead.rows[0].cells;
      for (var h = 0; h < headers.length; h++) {
        (function (tbl, index, numeric) {
          headers[index].onclick = function () { sortTable(tbl, index, numeric); };
        })(table, h, headers[h].getAttribute('data-sort') === 'numSort');
      }
    }
  }
  if (window.addEventListener) {
    window.addEventListener('load', init, false);
  } else if (window.attachEvent) {
    window.attachEvent('onload', init);
  }
})();
