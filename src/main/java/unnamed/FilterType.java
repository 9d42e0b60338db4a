package unnamed;

/** The filters of the cartoon screen; the name is the effect the filter service applies. */
public enum FilterType {
    None, CartoonizerDLX, UnderPaintingDLX, OilPaintingDLX, WaterColorDLX, GraphicNovelDLX, ImpressionistDLX, InkWashDLX, CrossHatchDLX, PopArtDLX
}
