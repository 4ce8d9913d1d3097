// Fotoapparat's io.fotoapparat.parameter.Resolution (the stand-in) under the name the copied preview code imports.
package model

typealias Resolution = io.fotoapparat.parameter.Resolution
