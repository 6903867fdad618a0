package model;

/**
 * Model of the actor search screen. The screen keeps its filters and list in its view model, so
 * this holds no state of its own.
 */
public class StarSearchModel {
}
