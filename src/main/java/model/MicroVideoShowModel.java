package model;

/**
 * Model of the short-video screen. The screen keeps its video, favourite and like state in its
 * view model, so this holds no state of its own.
 */
public class MicroVideoShowModel {
}
