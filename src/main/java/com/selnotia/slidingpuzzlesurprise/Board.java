/*
 * Keeps a sliding-puzzle grid in a GridLayout whose ImageButton children each carry a tag of the
 * form "row column order", and the blank is the button with no image. A move swaps the image,
 * background and order value between a button and its neighbour, while each button keeps its own
 * row and column in its tag. scrambleBoard walks the blank through random moves from the
 * bottom-right corner, and checkIfSolved compares each child's order with its child index. Moves
 * read and write only the GridLayout's children, not the Tile list.
 */
package com.selnotia.slidingpuzzlesurprise;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageButton;

import java.util.ArrayList;
import java.util.Random;

public class Board {
    GridLayout boardGridLayout;
    /**
     * Filled by addTile alongside the GridLayout; no method here reads it except getTiles.
     */
    ArrayList<Tile> tiles = new ArrayList<>();

    public Board(GridLayout boardGridLayout){
        this.boardGridLayout = boardGridLayout;
    }

    public ArrayList<Tile> getTiles(){
        return tiles;
    }

    /**
     * Each call appends the button as the next GridLayout child, so calls must come in row-major
     * order for getTile's index arithmetic to match.
     */
    public void addTile(ImageButton imageButton, Bitmap image, Position position){
        Tile tile = new Tile(imageButton, image, position);
        tiles.add(tile);
        boardGridLayout.addView(imageButton);
    }

    /**
     * Returns true only when one of the two buttons is the blank and the swap was made; an edge or
     * two image-bearing buttons give false. With scramble true, pressing the blank itself is
     * rejected, while scrambleBoard passes false so it can push the blank around.
     */
    public boolean moveTile(View view, String direction, boolean scramble){
        String viewTag = (String) view.getTag();
        String pos[] = viewTag.split(" ");

        int row = Integer.parseInt(pos[0]);
        int column = Integer.parseInt(pos[1]);
        int order = Integer.parseInt(pos[2]);

        ImageButton imageButton1, imageButton2 = null;
        boolean isValid = false;

        imageButton1 = (ImageButton) view;
        Drawable imageButton1Back = imageButton1.getBackground();
        Drawable imageButton1Image = imageButton1.getDrawable();

        Position position2 = null;

        if(imageButton1Image == null && scramble){
            isValid = false;
        }else {

            // Each branch picks the neighbour one cell over and returns false at once if the
            // button sits on that edge, before anything is changed.
            if (direction == "LEFT") {

                //Check if it is at left most side, if it is then the move is invalid
                if (column == 0) {
                    isValid = false;
                    return false;
                } else {
                    position2 = new Position(row, column - 1);
                    imageButton2 = getTile(position2);
                }
            } else if (direction == "RIGHT") {

                if (column == getColCount() - 1) {
                    isValid = false;
                    return false;
                } else {
                    position2 = new Position(row, column + 1);
                    imageButton2 = getTile(position2);
                }
            }

            else if (direction == "UP") {

                if (row == 0) {
                    isValid = false;
                    return false;
                } else {
                    position2 = new Position(row - 1, column);
                    imageButton2 = getTile(position2);
                }
            }

            else if (direction == "DOWN") {
                if (row == getRowCount() - 1) {
                    isValid = false;
                    return false;
                } else {
                    position2 = new Position(row + 1, column);
                    imageButton2 = getTile(position2);
                }
            }


            Drawable imageButton2Back = imageButton2.getBackground();
            Drawable imageButton2Image = imageButton2.getDrawable();

            String button2Tag = (String) imageButton2.getTag();
            String pos2[] = button2Tag.split(" ");
            int order2 = Integer.parseInt(pos2[2]);

            //If both buttons have an image, neither is the blank tile
            if (imageButton2Image != null && imageButton1Image != null) {
                isValid = false;
            } else {

                //Change imageButton1 to be moved to imageButton2's position
                imageButton2.setTag(position2.row + " " + position2.column + " " + order);

                //Change imageButton2 to be moved to imageButton1's position
                imageButton1.setTag(row + " " + column + " " + order2);

                // Only the order part of the tags was swapped above, so drawables and backgrounds
                // are swapped too, keeping the visible picture in step with each button's order.
                imageButton1.setImageDrawable(imageButton2Image);
                imageButton2.setImageDrawable(imageButton1Image);

                imageButton1.setBackground(imageButton2Back);
                imageButton2.setBackground(imageButton1Back);
                isValid = true;
            }
        }
        return isValid;
    }

    public void scrambleBoard(){
        //The blank tile starts at the bottom-right corner; rV and cV track its offset from there
        int row = getRowCount() - 1, column = getColCount() - 1, rV = 0, cV = 0;
        ImageButton invisibleTile = null;
        String directions[] = {"LEFT","RIGHT","UP","DOWN"};
        Random rand = new Random();
        Position invisibleTilePos = null;

        // Makes 201 random attempts, x from 0 to 200; an attempt blocked by an edge leaves the
        // blank in place, so fewer moves actually happen.
        for(int x = 0; x <= 200;x++){

            // On a 4 by 4 board the blank starts at (3,3); after a successful LEFT cV is -1, so
            // the next lookup is (3,2).
            invisibleTilePos = new Position(row + rV, column + cV);
            invisibleTile = getTile(invisibleTilePos);

            String direction = directions[rand.nextInt(directions.length)];

            // The offset changes only on success, because only then has the blank's missing image
            // moved to the neighbour.
            if(moveTile(invisibleTile, direction, false)) {
                if (direction == "LEFT") {
                    cV -= 1;
                } else if (direction == "RIGHT") {
                    cV += 1;
                } else if (direction == "UP"){
                    rV -= 1;
                } else if (direction == "DOWN"){
                    rV += 1;
                }
            }
        }

    }

    /**
     * Solved means every child's order equals its index, e.g. the child at index 4 must carry
     * order 4; the first mismatch returns false.
     */
    public boolean checkIfSolved(){
        for(int x = 0; x < getBoard().getChildCount(); x++){

            View tileCheck = getBoard().getChildAt(x);
            String btnTag = (String) tileCheck.getTag();
            String pos[] = btnTag.split(" ");
            int order = Integer.parseInt(pos[2]);

            if(order != x){
                return false;
            }
        }
        return true;
    }

    private ImageButton getTile(Position position){


        if(position.row >= getRowCount() && position.column >= getColCount() && position.row >= 0 && position.column >= 0 ){
            return null;
        }else{
            // Row-major mapping: row 1, column 2 on a 3-column board gives child 1*3+2 = 5.
            return (ImageButton)getBoard().getChildAt(position.row * getColCount() + position.column);
        }
    }

    public void setRowCount(int rowCount){
        boardGridLayout.setRowCount(rowCount);
    }

    public void setColCount(int colCount){
        boardGridLayout.setColumnCount(colCount);
    }

    public int getRowCount(){
        return boardGridLayout.getRowCount();
    }

    public int getColCount(){
        return boardGridLayout.getColumnCount();
    }

    public GridLayout getBoard(){
        return boardGridLayout;
    }
}
