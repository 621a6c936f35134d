/*
 * Lets an arrow carry a repeater flag; by default it reads false and ignores writes.
 */
package com.midadex.artificers;

public interface ArrowInterface {
    default boolean isRepeater(){
        return false;
    }
    default void setRepeater(boolean repeater){

    }
}
