/*
 * Mutable row and column pair naming a tile's grid cell.
 */
package com.selnotia.slidingpuzzlesurprise;

class Position {

	int row;
	int column;

	public Position(int row, int column) {
		this.row = row;
		this.column = column;
	}
}
