/*
 * Stand-in for PictureSelector v2 (com.luck.picture.lib), which no registry here serves: the
 * engine the selector would draw its own gallery with. This stand-in leaves choosing to the
 * system picker, which draws its own thumbnails, so the engine is never asked to load anything.
 */
package com.luck.picture.lib.engine;

public interface ImageEngine {
}
