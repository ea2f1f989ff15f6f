// Stand-in for BenioApi's object mapper service: Jackson set up for config classes and Bukkit types.
package ru.abstractcoder.benioapi;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.fasterxml.jackson.module.paramnames.ParameterNamesModule;

import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Location;

public class ObjectMapperService {

    // Binds @JsonCreator constructors by parameter name, enums by name, and a Location by world name and x, y, z.
    public ObjectMapper createAdaptedObjectMapper() {
        SimpleModule bukkitTypes = new SimpleModule();
        bukkitTypes.addDeserializer(Location.class, new JsonDeserializer<Location>() {
            @Override
            public Location deserialize(JsonParser parser, DeserializationContext context) throws IOException {
                JsonNode node = parser.readValueAsTree();
                return new Location(Bukkit.getServer().getWorld(node.path("world").asText()), node.path("x").asDouble(), node.path("y").asDouble(), node.path("z").asDouble());
            }
        });
        return new ObjectMapper().registerModule(new ParameterNamesModule()).registerModule(bukkitTypes);
    }
}
