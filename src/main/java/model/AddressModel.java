package model;

/**
 * Model of the address management screen. The screen keeps its addresses and state in its view
 * model, so this holds no state of its own.
 */
public class AddressModel {
}
