package model;

/**
 * Model of the order management screen. The screen keeps its orders and state in its view model,
 * so this holds no state of its own.
 */
public class OrderManagementModel {
}
