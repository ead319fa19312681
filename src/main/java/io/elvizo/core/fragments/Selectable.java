/*
 * Contract for items that report a nullable Boolean checked state and can be reset.
 */
package io.elvizo.core.fragments;

public interface Selectable
{
    Boolean isChecked();

    void reset();
}
